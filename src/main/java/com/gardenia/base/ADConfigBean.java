/*
 * Holds the ad setup that ADHelper reads from the adParams text of the server's app config, which
 * Gson fills by field name into this nested tree. Data carries two lists: each AdConfigs entry
 * becomes one ADConfig when the ad manager starts, and AdParams entries are filtered per ad
 * request by type and tag to build placement parameters. Every field is a plain string or list
 * with a getter and setter and no checks, so absent JSON keys leave fields and lists null.
 */
package com.gardenia.base;

import java.io.Serializable;
import java.util.List;

public class ADConfigBean implements Serializable {

    /**
     * Top-level wrapper; null when the JSON has no data key, in which case ADHelper leaves its
     * cached lists as they are.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String appAdInfo;

        public String getAppAdInfo() {
            return appAdInfo;
        }

        public void setAppAdInfo(String appAdInfo) {
            this.appAdInfo = appAdInfo;
        }

        /**
         * ADHelper copies both lists into its own lists with addAll each time a config is parsed.
         */
        private List<AdConfigs> adConfigs;
        private List<AdParams> adParams;

        public List<AdConfigs> getAdConfigs() {
            return adConfigs;
        }

        public void setAdConfigs(List<AdConfigs> adConfigs) {
            this.adConfigs = adConfigs;
        }

        public List<AdParams> getAdParams() {
            return adParams;
        }

        public void setAdParams(List<AdParams> adParams) {
            this.adParams = adParams;
        }

        /**
         * One ad channel's credentials; channel, app id and app key are passed in that order to
         * the ADConfig constructor.
         */
        public static class AdConfigs {
            private String adconfigInfo;

            private String adchannel;
            private String appid;
            private String appkey;


            public String getAdconfigInfo() {
                return adconfigInfo;
            }

            public void setAdconfigInfo(String adconfigInfo) {
                this.adconfigInfo = adconfigInfo;
            }

            public String getAdchannel() {
                return adchannel;
            }

            public void setAdchannel(String adchannel) {
                this.adchannel = adchannel;
            }

            public String getAppkey() {
                return appkey;
            }

            public void setAppkey(String appkey) {
                this.appkey = appkey;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }
        }

        /**
         * One ad placement, chosen only when both adtype and adtag match a request.
         */
        public static class AdParams {

            /**
             * Kept as text; ADHelper compares it with the string form of an ADType constant, so a
             * value equal to String.valueOf(ADType.SPLASH) is picked only by the splash request,
             * and then parses it back to a number.
             */
            private String adtype;
            private String posid;
            private String adchannel;
            /**
             * Matched against the caller's tag with TextUtils.equals, so two null tags also match.
             */
            private String adtag;
            private String adparamsInfo;

            public String getAdparamsInfo() {
                return adparamsInfo;
            }

            public void setAdparamsInfo(String adparamsInfo) {
                this.adparamsInfo = adparamsInfo;
            }

            public String getAdtype() {
                return adtype;
            }

            public void setAdtype(String adtype) {
                this.adtype = adtype;
            }

            public String getPosid() {
                return posid;
            }

            public void setPosid(String posid) {
                this.posid = posid;
            }

            public String getAdchannel() {
                return adchannel;
            }

            public void setAdchannel(String adchannel) {
                this.adchannel = adchannel;
            }

            public String getAdtag() {
                return adtag;
            }

            public void setAdtag(String adtag) {
                this.adtag = adtag;
            }
        }
    }
}
