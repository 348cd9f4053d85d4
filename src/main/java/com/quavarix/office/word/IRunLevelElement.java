package com.quavarix.office.word;

import com.quavarix.office.word.tables.ICellContent;
import com.quavarix.office.word.tables.IRowContent;

/**
 * Element allowed wherever runs and blocks are: proofing marks, permissions, tracked changes, math.
 */
public interface IRunLevelElement extends IBlockElement, IParagraphContent, IRowContent, ICellContent, IRunTrackChangeContent {
    IRunLevelElement clone();
}
