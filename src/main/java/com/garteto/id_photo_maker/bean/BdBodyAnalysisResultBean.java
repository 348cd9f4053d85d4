package com.garteto.id_photo_maker.bean;

import java.util.List;

/**
 * Answer of the Baidu body analysis: the persons found, each with its box and body key points.
 */
public class BdBodyAnalysisResultBean {

    private int person_num;
    private long log_id;
    private List<PersonInfoBean> person_info;

    public int getPerson_num() {
        return person_num;
    }

    public List<PersonInfoBean> getPerson_info() {
        return person_info;
    }

    public static class PersonInfoBean {
        private LocationBean location;
        private BodyPartsBean body_parts;

        public LocationBean getLocation() {
            return location;
        }

        public BodyPartsBean getBody_parts() {
            return body_parts;
        }

        public static class LocationBean {
            private double left;
            private double top;
            private double width;
            private double height;
            private double score;

            public double getLeft() {
                return left;
            }

            public double getTop() {
                return top;
            }

            public double getWidth() {
                return width;
            }

            public double getHeight() {
                return height;
            }

            public double getScore() {
                return score;
            }
        }

        public static class BodyPartsBean {
            private LeftShoulderBean left_shoulder;
            private RightShoulderBean right_shoulder;
            private LeftEarBean left_ear;
            private RightEarBean right_ear;

            public LeftShoulderBean getLeft_shoulder() {
                return left_shoulder;
            }

            public RightShoulderBean getRight_shoulder() {
                return right_shoulder;
            }

            public LeftEarBean getLeft_ear() {
                return left_ear;
            }

            public RightEarBean getRight_ear() {
                return right_ear;
            }

            public static class PointBean {
                private double x;
                private double y;
                private double score;

                public double getX() {
                    return x;
                }

                public double getY() {
                    return y;
                }

                public double getScore() {
                    return score;
                }
            }

            public static class LeftShoulderBean extends PointBean {
            }

            public static class RightShoulderBean extends PointBean {
            }

            public static class LeftEarBean extends PointBean {
            }

            public static class RightEarBean extends PointBean {
            }
        }
    }
}
