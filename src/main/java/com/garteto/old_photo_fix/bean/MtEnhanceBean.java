/*
 * Plain data holder shaped as a tree of nested objects: an extra object, a list of media entries
 * and a parameter object. Each media entry pairs a media_data string with an extra object and a
 * profiles object that names the media data type. The parameter object names the response media
 * type. The getters and setters mirror the snake_case field names exactly.
 */
package com.garteto.old_photo_fix.bean;

import java.util.List;

public class MtEnhanceBean {

    private ExtraBean extra;
    private List<MediaInfoListBean> media_info_list;
    private ParameterBean parameter;

    public ExtraBean getExtra() {
        return extra;
    }

    public List<MediaInfoListBean> getMedia_info_list() {
        return media_info_list;
    }

    public ParameterBean getParameter() {
        return parameter;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setMedia_info_list(List<MediaInfoListBean> media_info_list) {
        this.media_info_list = media_info_list;
    }

    public void setParameter(ParameterBean parameter) {
        this.parameter = parameter;
    }

    /**
     * It has no fields, so an instance only stands for an empty object at this point in the tree.
     */
    public static class ExtraBean {
    }

    public static class MediaInfoListBean {

        private String media_data;
        private MediaExtraBean media_extra;
        private MediaProfilesBean media_profiles;

        public String getMedia_data() {
            return media_data;
        }

        public MediaExtraBean getMedia_extra() {
            return media_extra;
        }

        public MediaProfilesBean getMedia_profiles() {
            return media_profiles;
        }

        public void setMedia_data(String media_data) {
            this.media_data = media_data;
        }

        public void setMedia_extra(MediaExtraBean media_extra) {
            this.media_extra = media_extra;
        }

        public void setMedia_profiles(MediaProfilesBean media_profiles) {
            this.media_profiles = media_profiles;
        }

        public static class MediaExtraBean {
        }

        /**
         * It declares only a one-argument constructor, so Java supplies no no-argument constructor
         * and callers must pass the media data type when creating it.
         */
        public static class MediaProfilesBean {

            private String media_data_type;

            public MediaProfilesBean(String media_data_type) {
                this.media_data_type = media_data_type;
            }

            public String getMedia_data_type() {
                return media_data_type;
            }

            public void setMedia_data_type(String media_data_type) {
                this.media_data_type = media_data_type;
            }
        }
    }

    /**
     * Like MediaProfilesBean, it can only be built by passing the response media type, because its
     * one-argument constructor replaces the default one.
     */
    public static class ParameterBean {

        private String rsp_media_type;

        public ParameterBean(String rsp_media_type) {
            this.rsp_media_type = rsp_media_type;
        }

        public String getRsp_media_type() {
            return rsp_media_type;
        }

        public void setRsp_media_type(String rsp_media_type) {
            this.rsp_media_type = rsp_media_type;
        }
    }
}
