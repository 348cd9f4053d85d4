package com.garteto.wm_common.tencent;

import java.util.List;

/**
 * The recognised fields of a bank card: each item names a field and holds its text.
 */
public class TencentBank {
    private List<Item> item_list;

    public List<Item> getItem_list() {
        return item_list;
    }

    public static class Item {
        private String item;
        private String itemstring;

        public String getItem() {
            return item;
        }

        public String getItemstring() {
            return itemstring;
        }
    }
}
