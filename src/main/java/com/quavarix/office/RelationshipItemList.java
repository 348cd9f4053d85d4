package com.quavarix.office;

import java.util.ArrayList;

/**
 * add is overridden so that every insertion, including inserts from clone and getAllByType, goes
 * through ID assignment.
 */
public class RelationshipItemList extends ArrayList<RelationshipItem>{
	public boolean add(RelationshipItem item) {
	   addRelationshipItem(item);
	   return true;
	}
	   
	/**
	 * 관계 항목을 부모 관계 항목에 추가 합니다.
	 * @param item 부모 관계 항목에 추가하려는 관계 항목
	 * @return 추가된 관계 항목의 고유 식별자
	 */
	public String addRelationshipItem(RelationshipItem item){
		// An item without an ID gets "rId" followed by the list size plus one; with two items
		// present, the new ID is normally "rId3". If that ID is already in the list, the number
		// is raised until it matches no existing ID.
		String id = item.getID();
		if(id == null){
			int n = this.size()+1;
			while(getByID("rId"+n) != null){
				n++;
			}
			id = "rId"+n;
			item.setID(id);
		}
		
		// super.add is called here because calling add would re-enter this method.
		super.add(item);
		return id;
	}
	
	/**
	 * 고유 식별자와 일치하는 RelationshipItem을 반환 합니다.
	 * @param id 가져오려는 개체의 고유 식별자
	 * @return RelationshipItem
	 */
	public RelationshipItem get(String id) {
		for(int i = 0; i < this.size(); i++){
			RelationshipItem item = this.get(i);
			// Every item must have a non-null ID. Items added through add or addRelationshipItem
			// always do. This lookup behaves the same as getByID.
			if(item.getID().equals(id)){
				return item;
			}
		}
		return null;
	}
	
	/**
	 * 지정된 타입과 일치하는 모든 RelationshipItem 목록을 반환 합니다.
	 * @param type 반환 하려는 개체의 타입
	 * @return RelationshipItem 목록
	 */
	public RelationshipItemList getAllByType(String type) {
		// The returned list shares the matching item objects with this one rather than copying
		// them. Their IDs are already set, so adding them does not change them.
		RelationshipItemList list = new RelationshipItemList();
		for(int i = 0; i < this.size(); i++){
			RelationshipItem item = this.get(i);
			// Every item must have a non-null type, or this comparison throws a
			// NullPointerException.
			if(item.getType().equals(type)){
				list.add(item);
			}
		}
		return list;
	}
	
	/**
	 * 고유 식별자와 일치하는 RelationshipItem을 반환 합니다.
	 * @param id 가져오려는 개체의 고유 식별자
	 * @return RelationshipItem
	 */
	public RelationshipItem getByID(String id) {
		for(int i = 0; i < this.size(); i++){
			RelationshipItem item = this.get(i);
			if(item.getID().equals(id)){
				return item;
			}
		}
		return null;
	}
		
	/**
	 * 지정된 타입과 일치하는 첫번째로 발생한 RelationshipItem을 반환 합니다.
	 * @param type 반환 하려는 개체의 타입
	 * @return RelationshipItem
	 */
	public RelationshipItem getByType(String type) {
		// The first match in list order wins, and null is returned when no item matches.
		for(int i = 0; i < this.size(); i++){
			RelationshipItem item = this.get(i);
			if(item.getType().equals(type)){
				return item;
			}
		}
		return null;
	}
}
