package com.quavarix.office;

import javax.xml.stream.XMLStreamException;

/**
 * 포맷의 item에 대한 부분을 정의합니다.
 */
public class RelationshipItem {
	/**
	 *  고유 식별자 입니다. 
	 */
	private String id;
	
	/**
	 * Package 리포지토리에서 위치와 이름
	 */
	private String target;
	
	/**
	 * Parts에서 IsExternal 값의 대체물.
	 */
	private String targetMode;

	/**
	 * part이나 source를 가리키는 relationship
	 */
	private String type;
	/**
	 * RelationshipItem 객체를 생성 합니다.
	 */
	public RelationshipItem()
	{
	}
	
	/**
	 * RelationshipItem 객체를 생성 합니다.
	 * @param reader XMLStreamReader을 감싸고 있는 Relationship 리더
	 * @throws XMLStreamException XML 구문 분석 오류
	 */
	public RelationshipItem(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The reader must be positioned on a Relationship start element. On return it sits on the
		// matching end element.
		readItem(reader);
	}
	
	public RelationshipItem(String type){
		this.type = type;
	}
	
	public RelationshipItem(String type, String target){
		this.type = type;
		this.target = target;
	}
	
	public RelationshipItem(String type, String target, String targetMode){
		this.type = type;
		this.target = target;
		this.targetMode = targetMode;
	}
	
	/**
	 * Relationship Item를 읽습니다.
	 * @param reader Relationship Item를 감싸고 있는 Relationship 리더
	 * @throws XMLStreamException XML 구문 분석 오류.
	 */
	private void readItem(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// A null namespace makes the attributes match by local name only. Any attribute that is
		// missing leaves its field null.
		String namespace = null;

		// Relationship 속성을 얻습니다.
		id	   = reader.get().getAttributeValue(namespace, "Id");
		type	   = reader.get().getAttributeValue(namespace, "Type");
		target	   = reader.get().getAttributeValue(namespace, "Target");
		targetMode = reader.get().getAttributeValue(namespace, "TargetMode");
		
		// Events are consumed until the Relationship end tag, so any nested content never reaches
		// the caller's loop.
		while(!(reader.get().isEndElement() &&
			reader.get().getLocalName() != null &&
			reader.get().getNamespaceURI() != null &&
			reader.get().getLocalName().equals("Relationship") &&
			reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/package/2006/relationships"))){
			reader.get().next();
		}
	}
	
	/**
	 * RelationshipItem 객체를 복사 합니다.
	 * @return 복사본
	 */
	public RelationshipItem clone(){
		// This copies all four fields into a new item. They are Strings, so the copy shares no
		// mutable state with the original.
		RelationshipItem item = new RelationshipItem();
		item.id = this.id;
		item.target = this.target;
		item.targetMode = this.targetMode;
		item.type = this.type;
		return item;
	}
	
	/**
	 * 고유 식별자를 반환 합니다.
	 * @return 고유 식별자
	 */
	public String getID(){
		return id;
	}
	
	/**
	 * Package 리포지토리에서 위치와 이름
	 * @return Package 리포지토리에서 위치와 이름
	 */
	public String getTarget(){
		return target;
	}
	
	public String getTargetMode(){
		return targetMode;
	}

	/**
	 * part이나 source를 가리키는 relationship
	 * @return part이나 source를 가리키는 relationship
	 */
	public String getType(){
		return type;
    }
	
	public void setID(String id){
		this.id = id;
	}
	
	public void setTarget(String target){
		this.target = target;
	}
	
	public void setTargetMode(String targetMode){
		this.targetMode = targetMode;
	}
	
	public void setType(String type){
		this.type = type;
	}

	/**
	 * RelationshipItem  개체를 설명하는 문자열을 반환 합니다.
	 * @return RelationshipItem  개체를 설명하는 문자열
	 */
	public String toString(){
		// Attributes whose value is null are left out. Only the target is escaped; the other
		// values are written as they are. For example, id "rId1" and target "media/image1.png"
		// give <Relationship Id="rId1" Target="media/image1.png"/>.
		String result = "";

		if(id != null)
			result = " Id=\""+id+"\"";
		if(type != null)
			result += " Type=\""+type+"\"";
		if(target != null)
			result += " Target=\""+Util.encodeEscapeCharacters(target)+"\"";
		if(targetMode != null)
			result += " TargetMode=\""+targetMode+"\"";
		return "<Relationship"+result+"/>";
	}
}
