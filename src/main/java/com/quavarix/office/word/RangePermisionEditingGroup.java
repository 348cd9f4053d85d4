/*
 * Editing groups for a permission range; NONE makes RangePermissionStart omit edGrp.
 */
package com.quavarix.office.word;

/**
 * ST_EdGrp
 */
public enum RangePermisionEditingGroup
{
	ADMINISTRATORS_GROUP, 
	CONTRIBUTORS_GROUP, 
	CURRENT_GROUP, 
	EDITORS_GROUP, 
	ALL_USERS, 
	NO_USERS, 
	OWNERS_GROUP, 
	NONE
}
