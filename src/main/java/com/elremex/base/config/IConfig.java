/*
 * Serializable config whose getName gives its EasyConfig registry key.
 */
package com.elremex.base.config;

import java.io.Serializable;

public interface IConfig<T> extends Serializable {
    Class<T> getName();
}
