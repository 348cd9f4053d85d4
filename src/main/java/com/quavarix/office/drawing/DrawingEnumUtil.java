package com.quavarix.office.drawing;

public class DrawingEnumUtil {
}
