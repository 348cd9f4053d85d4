package com.quavarix.office;

import java.io.ByteArrayInputStream;

import javax.xml.stream.XMLStreamException;

/**
 * Holds the items of one relationships XML part. It is filled either by parsing part bytes or by
 * adding items directly.
 */
public class Relationship{
	/**
	 * RelationshipItem 객체(Relationship Item) 목록 
	 */
	private RelationshipItemList items;
	
	/**
	 * Relationship을 초기화 합니다.
	 */
	public Relationship() {
		items = new RelationshipItemList();
	}
	
	/**
	 * Relationship을 초기화 합니다.
	 * @param data 파일
	 * @throws XMLStreamException XML 구문 분석 오류
	 */
	public Relationship(byte[] data) throws XMLStreamException {
		items = new RelationshipItemList();
		parse(data);
	}
	
	/**
	 * Relationship 파일을 구문 분석 합니다.
	 * @param data 파일 데이터
	 * @throws XMLStreamException XML 구문 분석 오류
	 */
	private void parse(byte[] data) throws XMLStreamException{
		// Only Relationship elements in the package relationships namespace become items; all
		// other elements are skipped.
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
		InternalXMLStreamReader reader = new InternalXMLStreamReader(byteArrayInputStream);

		while (reader.get().hasNext()){
			int event = reader.get().next();
			if (event <= 0)
				break;
			if (reader.get().isStartElement()) {
				if(reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
						reader.get().getLocalName().equals("Relationship") && 
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/package/2006/relationships")){
					// The item constructor advances the reader to this element's end tag, so the
					// loop resumes after it.
					RelationshipItem item = new RelationshipItem(reader);
					items.addRelationshipItem(item);
				}
			}
		}
	}
	
	/**
	 * Relationship 개체를 복사 합니다.
	 * @return 복사본
	 */
	public Relationship clone(){
		// Each item is cloned and added through the list's add method. IDs already present on the
		// items are kept unchanged.
		Relationship relationship = new Relationship();
		for(RelationshipItem item : this.items){
			relationship.getItems().add(item.clone());
		}
		return relationship;
	}
	
	/**
	 * RelationshipItem 개체(Relationship Item) 목록을 반환 합니다.
	 * @return RelationshipItem 개체(Relationship Item)
	 */
	public RelationshipItemList getItems(){
		return items;
	}
	
	/**
	 * 패키지 안에서 특정 Type의 이름 반환 합니다.
	 * @param type Package 안에서 특정 Type
	 * @return Target
	 */
	public String getPartName(String type){
		// Only the first item with a matching type is used. Returns null when no item matches or
		// its target is null.
		RelationshipItem item = items.getByType(type);
		
		String target = null;
		
		if(item != null)
			target = item.getTarget();

		// A leading slash is removed so the result matches zip entry names. For example,
		// "/word/document.xml" becomes "word/document.xml".
		if(target != null && target.length() > 0 && target.startsWith("/"))
			target = target.substring(1);
		
		return target;
	}
	
	/**
	 * Relationship 안에서 특정 Type의 목록을 반환 합니다.
	 * @param type Relationship 안에서 특정 Type
	 * @return Target 목록
	 */
	public String[] getPartNames(String type){
		// Every matching item must have a non-null target. Leading slashes are removed here just
		// as in getPartName.
		RelationshipItemList all = items.getAllByType(type);
		
		String[] targets = new String[all.size()];
		
		for(int i = 0; i < targets.length; i++){
			targets[i] = all.get(i).getTarget();
			if(targets[i].length() > 0 && targets[i].startsWith("/"))
				targets[i] = targets[i].substring(1);
		}
		
		return targets;
	}
	
	/**
	 * Relationship 개체를 설명하는 문자열을 반환 합니다.
	 * @return Relationship 개체를 설명하는 문자열
	 */
	public String toString(){
		// The 16 * 1024 = 16384 initial capacity only presizes the builder; longer output still
		// grows it.
		StringBuilder result = new StringBuilder(16 * 1024); // 16K
		result.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>");
		result.append("<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">");
		for(RelationshipItem item : this.items){
			// Null entries in the list are skipped and produce no output.
			if(item != null){
				result.append(item.toString());
			}
		}
		result.append("</Relationships>");
		return result.toString();
	}
}
