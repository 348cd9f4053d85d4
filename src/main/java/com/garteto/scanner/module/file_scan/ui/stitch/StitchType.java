/*
 * Lists the grid types offered for stitching, each a TypeData made from a drawable resource id and
 * two numbers.
 */
package com.garteto.scanner.module.file_scan.ui.stitch;

import com.garteto.scanner.module.file_scan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * StitchType
 */
public class StitchType {
    public static final int TYPE_1X1 = R.drawable.type_1x1;
    public static final int TYPE_2X1 = R.drawable.type_2x1;
    public static final int TYPE_1X2 = R.drawable.type_1x2;
    public static final int TYPE_3X1 = R.drawable.type_3x1;
    public static final int TYPE_2X2 = R.drawable.type_2x2;
    public static final int TYPE_2X3 = R.drawable.type_2x3;
    public static final int TYPE_3X2 = R.drawable.type_3x2;


    /**
     * 拼图类型合集
     */
    public static List<TypeData> getTypes() {
        // A new list is built on every call, and its order fixes the positions that
        // StitchTypeAdapter shows and that StitchActivity's default index refers to.
        List<TypeData> types = new ArrayList<>();
        types.add(new TypeData(TYPE_1X1, 1, 1));
        types.add(new TypeData(TYPE_2X1, 2, 1));
        types.add(new TypeData(TYPE_1X2, 1, 2));
        types.add(new TypeData(TYPE_3X1, 3, 1));
        types.add(new TypeData(TYPE_2X2, 2, 2));
        types.add(new TypeData(TYPE_2X3, 2, 3));
        types.add(new TypeData(TYPE_3X2, 3, 2));
        return types;
    }
}
