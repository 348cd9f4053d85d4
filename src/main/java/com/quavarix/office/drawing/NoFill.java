/*
 * Stands for no fill and carries no state. clone returns a fresh instance, and toString always
 * writes <a:noFill/>.
 */
package com.quavarix.office.drawing;

public class NoFill implements IFill {	
	@Override
	public NoFill clone() {
		return new NoFill();
	}

	@Override
	public String toString() {
		return "<a:noFill/>";
	}
}
