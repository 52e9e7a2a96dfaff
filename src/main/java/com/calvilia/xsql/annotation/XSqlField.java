/*
 * Field annotation kept at runtime so that reflection can read its required value, a column name
 * string.
 */
package com.calvilia.xsql.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义的数据库字段，非必须，如果不指定字段名，则使用类成员的字段名作字段名
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface XSqlField {
    String value();
}
