/*
 * Declares an empty package-private base with only a no-argument constructor.
 */
package lanvevel;

class XAgentBase{
	
	public XAgentBase(){}
}
