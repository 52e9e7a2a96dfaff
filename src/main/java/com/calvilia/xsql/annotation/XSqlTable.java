package com.calvilia.xsql.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记是这表的表名
 * demo : @XSqlTable("message")
 * class Message {
 * // 数据库表的字段
 * public long object_id;
 * public int message_id;
 * public String content;
 * public String create_nick;
 * public long create_time;
 * public String img_urls;
 * public int type;
 * public int num;
 * }
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface XSqlTable {
    String value();
}
