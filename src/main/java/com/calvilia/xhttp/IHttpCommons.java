package com.calvilia.xhttp;

import java.util.Map;

/**
 * Supplies headers and params shared across requests; param values may be any object.
 */
public interface IHttpCommons {
    // 公共的请求头参数，自动解析为 Map<String,String> 键值对 ，key 为 header的key，value 是 header的value
    Map<String, String> commonHeaders();

    // 公共的请求参数，自动解析为 Map<String,Object> 键值对 ，key 为 其中一个字段Key，比如 “m_id” ，value 是 具体值，比如  66987456
    Map<String, Object> commonParams();
}
