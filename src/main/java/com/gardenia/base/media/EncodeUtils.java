/*
 * Two static helpers: one percent-encodes the non-ASCII characters and the spaces in a string, and
 * one formats a millisecond duration as minutes:seconds.
 */
package com.gardenia.base.media;

import android.text.TextUtils;

/**
 * 编码工具
 */
public class EncodeUtils {


    /**
     * url encode
     */
    public static String toUrlEncode(String str) {
        // A null or empty input is returned as it is.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        int i;
        int j;
        char c;
        byte[] bytes;
        for (i = 0; i < str.length(); i++) {
            c = str.charAt(i);
            // ASCII characters, including reserved ones such as '&' or '/', are copied unchanged,
            // so only non-ASCII characters are escaped here.
            if (c >= 0 && c <= 127) {
                sb.append(c);
            } else {
                try {
                    bytes = String.valueOf(c).getBytes("utf-8");
                } catch (Exception ex) {
                    System.out.println(ex);
                    // If encoding throws, the character produces no output and is dropped.
                    bytes = new byte[0];
                }
                for (j = 0; j < bytes.length; j++) {
                    int k = bytes[j];

                    // Java bytes are signed, so adding 256 maps them into 0..255; for example 'é'
                    // gives bytes -61 and -87, which become 195 and 169 and then "%C3%A9".
                    if (k < 0) {
                        k += 256;
                    }
                    sb.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }
        // Spaces are replaced last, and because the escapes contain no spaces only the original
        // ones change, so "a b" becomes "a%20b".
        return sb.toString().replaceAll(" ", "%20");
    }

    /**
     * long 转为 “00:00” 格式
     */
    public static String long2String(long ms) {
        // Zero and negative durations both show as "00:00".
        if (ms <= 0) {
            return "00:00";
        }
        // For example, 75000 ms gives 75 seconds, which is 1 minute and 15 seconds, so the result
        // is "01:15". Minutes never roll into hours, so 3600000 ms shows as "60:00".
        int secondCounts = (int) ms / 1000;
        int leftSeconds = secondCounts % 60;
        int minutes = secondCounts / 60;
        //00:00
        if (minutes < 10) {
            //01:00  01:01
            if (leftSeconds < 10) {
                //01:00
                return "0" + minutes + ":" + "0" + leftSeconds;
            } else {
                //01:10  01:11
                return "0" + minutes + ":" + leftSeconds;
            }
        } else {//10:00  10:12  20:00
            // Minutes of 10 or more are printed without padding, and only the seconds get a
            // leading zero.
            if (leftSeconds < 10) {
                //10:00  20:00
                return minutes + ":" + "0" + leftSeconds;
            } else {
                //10:10  20:11
                return minutes + ":" + leftSeconds;
            }
        }
    }


}
