/*
 * Runtime field annotation marking a column as unique; written bare it sets value to true, and
 * false can be given explicitly.
 */
package com.calvilia.xsql.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/* 表字段唯一注解，非必要的，如果需要某个字段在数据库中是唯一的，那就可以加这个注解*/
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface XSqlUnique {
    boolean value() default true;
}
