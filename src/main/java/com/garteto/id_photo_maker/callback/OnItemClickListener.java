package com.garteto.id_photo_maker.callback;

/**
 * Tap on a list item: the item and its adapter position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T t, int position);
}
