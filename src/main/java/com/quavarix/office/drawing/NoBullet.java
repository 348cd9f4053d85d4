/*
 * Stands for the absence of bullets and carries no state. clone returns a new instance, and
 * toString always writes <a:buNone/>.
 */
package com.quavarix.office.drawing;

public class NoBullet extends TextBullet {
	 
	@Override
	public NoBullet clone() {
		return new NoBullet();
	}
	
	@Override
	public String toString() {
		return "<a:buNone/>";
	}
	
}
