/*
 * Plain field holders for a text result organized as pages, lines and words, each line with point
 * coordinates. A result has pages, a page has lines, and a line carries its outline points, its
 * words and its word units. Each word unit has its own outline points and a center point. The
 * types carry no logic besides toString, which prints the child lists inside the parent so one
 * call on the top object prints the whole tree. Whatever fills them assigns the public fields
 * directly, since there are no constructors or setters.
 */
package com.garteto.wm_common.bean;

import java.util.List;

public class XunfeiOcrResultBean {

    public String category;
    public String version;
    public List<PagesBean> pages;

    @Override
    public String toString() {
        return "XunfeiOcrResultBean{" +
                "category='" + category + '\'' +
                ", version='" + version + '\'' +
                ", pages=" + pages +
                '}';
    }

    /**
     * One page with its width and height, an angle kept as a double, an exception code as an int,
     * and the lines found on it.
     */
    public static class PagesBean {
        public int exception;
        public int width;
        public double angle;
        public int height;
        public List<LinesBean> lines;

        @Override
        public String toString() {
            return "PagesBean{" +
                    "exception=" + exception +
                    ", width=" + width +
                    ", angle=" + angle +
                    ", height=" + height +
                    ", lines=" + lines +
                    '}';
        }

        /**
         * One line: coord lists its outline points, words and word_units break its text down, conf
         * is an int, and angle is a double. toString prints coord before words and word_units, not
         * in field order.
         */
        public static class LinesBean {
            public int exception;
            public double angle;
            public int conf;
            public List<WordUnitsBean> word_units;
            public List<WordsBean> words;
            public List<CoordBean> coord;

            @Override
            public String toString() {
                return "LinesBean{" +
                        "exception=" + exception +
                        ", angle=" + angle +
                        ", conf=" + conf +
                        ", coord=" + coord +
                        ", words=" + words +
                        ", word_units=" + word_units +
                        '}';
            }

            /**
             * One unit within a line, with its text, a single center point and a list of outline
             * points in the separate CoordBeanXX type.
             */
            public static class WordUnitsBean {
                public String content;
                public CenterPointBean center_point;
                public List<CoordBeanXX> coord;

                @Override
                public String toString() {
                    return "WordUnitsBean{" +
                            "center_point=" + center_point +
                            ", content='" + content + '\'' +
                            ", coord=" + coord +
                            '}';
                }

                public static class CenterPointBean {
                    public int x;
                    public int y;

                    @Override
                    public String toString() {
                        return "CenterPointBean{" +
                                "x=" + x +
                                ", y=" + y +
                                '}';
                    }
                }

                /**
                 * CoordBean, CoordBeanX and CoordBeanXX each hold only x and y as ints, but they
                 * are distinct types, so a point from one list cannot be placed in another without
                 * copying.
                 */
                public static class CoordBeanXX {
                    public int x;
                    public int y;

                    @Override
                    public String toString() {
                        return "CoordBeanXX{" +
                                "x=" + x +
                                ", y=" + y +
                                '}';
                    }
                }
            }

            /**
             * One word of a line with its text and its outline points as CoordBeanX entries.
             */
            public static class WordsBean {
                public String content;
                public List<CoordBeanX> coord;

                @Override
                public String toString() {
                    return "WordsBean{" +
                            "content='" + content + '\'' +
                            ", coord=" + coord +
                            '}';
                }

                public static class CoordBeanX {
                    public int x;
                    public int y;

                    @Override
                    public String toString() {
                        return "CoordBeanX{" +
                                "x=" + x +
                                ", y=" + y +
                                '}';
                    }
                }
            }

            public static class CoordBean {
                public int x;
                public int y;

                @Override
                public String toString() {
                    return "CoordBean{" +
                            "x=" + x +
                            ", y=" + y +
                            '}';
                }
            }
        }
    }
}
