/*
 * Field-less marker class; its type alone is the signal.
 */
package com.garteto.id_photo_maker.bean;

public class DeleteEvent {
}
