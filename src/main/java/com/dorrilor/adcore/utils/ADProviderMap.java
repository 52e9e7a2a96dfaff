/*
 * A node in a singly linked chain that pairs an ad tag with its ADParam; next points to the
 * following node, or is null at the end. The setters let a chain be built or relinked after
 * construction.
 */
package com.dorrilor.adcore.utils;

import com.dorrilor.adcore.bean.ADParam;

public class ADProviderMap {
    private String adTag;
    private ADParam adParam;

    private ADProviderMap next;

    public ADProviderMap() {
    }

    public ADProviderMap(ADProviderMap next, String adTag, ADParam adParam) {
        this.next = next;
        this.adTag = adTag;
        this.adParam = adParam;
    }

    public void setNext(ADProviderMap next) {
        this.next = next;
    }

    public ADProviderMap next() {
        return next;
    }

    /**
     * Equality depends only on adParam, so tags and next links are ignored; a node whose adParam
     * is null equals only itself, through the identity check that runs first.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ADProviderMap)) return false;
        if (adParam == null) return false;

        ADProviderMap other = (ADProviderMap) obj;
        return adParam.equals(other.adParam);
    }

    public String getAdTag() {
        return adTag;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public ADParam getAdParam() {
        return adParam;
    }

    public void setAdParam(ADParam adParam) {
        this.adParam = adParam;
    }
}
