package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * This element specifies a tab within a run. A given tab may be either
 * left, center, right or decimal aligned and may carry a position and a
 * leader character.
 */
public class Tab implements IRunContent {
	
	/**
	 * This signed int attribute specifies side to side position of the current
	 * tab stop. Integer.MIN_VALUE means that no position is set.
	 */
	private int position = Integer.MIN_VALUE;
	
	/**
	 * This TabType attribute specifies the type of tab stop that this type
	 * definition represents. If this attribute is omitted, then it shall be
	 * assumed to be of the value TabType.NONE.
	 */
	private TabType type = TabType.NONE;
	
	/**
	 * This TabLeaderCharacter, or <b>w:leader</b>, attribute specifies a character;
	 * if not defined, then there shall be none. When positioning text up to the
	 * position specified, the implementing producer or consumer shall fill the
	 * gap between the current and final locations using the character specified
	 * by this attribute. If not specified, then no leader character shall be
	 * added to the text before the next location.
	 */
	private TabLeaderCharacter leader = TabLeaderCharacter.NONE;
	
	public Tab() {
		
	}
	
	/**
	 * Constructor setting position
	 * @param position the position
	 */
	public Tab(int position) {
		this.position=position;
	}
	
	/**
	 * Constructor
	 * @param position the position
	 * @param type the tab type
	 */
	public Tab(int position, TabType type) {
		this.position=position;
		this.type = type;
	}
	
	/**
	 * Constructor
	 * @param position the position
	 * @param type the tab type
	 * @param leader the leader character
	 */
	public Tab(int position, TabType type, TabLeaderCharacter leader) {
		this.position=position;
		this.type = type;
		this.leader = leader;
	}
	
	/**
	 * Constructor for internal reader
	 * @param reader the reader to read from, cursor should be on tab element
	 * @throws XMLStreamException if there is a problem with stream
	 */
	Tab(InternalXMLStreamReader reader) throws XMLStreamException {
		// Field initialisers run before this body, so any attribute missing from the element keeps
		// its default: position MIN_VALUE, type NONE, leader NONE.
		readTabElement(reader);
	}
	
	/**
	 * Read tab element
	 * @param reader the reader to read the tag from, cursor should be on tab element
	 * @throws XMLStreamException if there is a problem with the stream
	 */
	private void readTabElement(InternalXMLStreamReader reader) throws XMLStreamException {
		String type = reader.get().getAttributeValue(Util.W, "val");
		String posString = reader.get().getAttributeValue(Util.W, "pos");
		String leaderCharacter = reader.get().getAttributeValue(Util.W, "leader");		
		
		// An empty attribute value is treated the same as an absent one and keeps the default.
		if (type != null && type.length() > 0) {
			this.type = WordEnumUtil.parseTabType(type);
		}
		
		if (posString != null && posString.length() > 0) {
			// The value is signed, so "-720" parses to -720. Non-integer text throws
			// NumberFormatException and stops reading the element.
			this.position = Integer.parseInt(posString);
		}
		
		if (leaderCharacter != null && leaderCharacter.length() > 0) {
			this.leader = WordEnumUtil.parseTabLeaderCharacter(leaderCharacter);
		}
		
		// Advance to end:
		while (!reader.get().isEndElement() || reader.get().getLocalName() == null || reader.get().getNamespaceURI() == null || !reader.get().getLocalName().equals("tab") || !reader.get().getNamespaceURI().equals(Util.W)) {
			reader.get().next();
		}
	}

	@Override
	public Tab clone() {
		// All three fields are an int or enum values, so the clone shares no mutable state with
		// the original.
		Tab clone = new Tab();
		clone.leader = this.leader;
		clone.position = this.position;
		clone.type = this.type;
		return clone;
	}

	@Override
	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}

	/**
	 * This method returns the TabLeaderCharacter that specifies a character;
	 * if not defined, then there shall be none.
	 * @return the leader
	 */
	public TabLeaderCharacter getLeader() {
		return leader;
	}

	/**
	 * This method returns the signed int attribute that specifies side to side
	 * position of the current tab stop.
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * This method returns the type of tab stop that this type
	 * definition represents. If this attribute is omitted, then it shall be
	 * assumed to be of the value TabType.NONE.
	 * @return the type
	 */
	public TabType getType() {
		return type;
	}

	/**
	 * Sets the leader
	 * @param leader the leader to set
	 */
	public void setLeader(TabLeaderCharacter leader) {
		this.leader = leader;
	}

	/**
	 * Sets the position
	 * @param position the position to set
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Sets the type
	 * @param type the type to set
	 */
	public void setType(TabType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Attributes are written in the order val, pos, leader. Each is left out when it holds its
		// default.
		String output = "<w:tab";
		
		String properties = "";
		// A type of NONE is never written, so reading back an element without w:val restores NONE.
		if (this.type!=TabType.NONE)
			properties += " w:val=\"" + WordEnumUtil.parseTabType(this.type) + "\"";
		// Integer.MIN_VALUE marks "no position", so a real position of exactly MIN_VALUE is
		// dropped on output.
		if (position>Integer.MIN_VALUE)
			properties += " w:pos=\"" + position + "\"";
		
		if (leader != TabLeaderCharacter.NONE) {
			properties += " w:leader=\"" + WordEnumUtil.parseTabLeaderCharacter(leader) + "\"";
		}
		
		output+= properties;
		
		output+="/>";
		return output;
	}

}
