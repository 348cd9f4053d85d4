package com.quavarix.office.word;

import com.quavarix.office.IContentElement;

/**
 * Element that can stand inside a tracked insertion, deletion or move of runs.
 */
public interface IRunTrackChangeContent extends IContentElement {
    IRunTrackChangeContent clone();
}
