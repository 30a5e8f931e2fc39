/*
 * Base class for paged response rows; it holds a nullable Long id that subclasses inherit.
 */
package com.britenia.aiyu.been.base;

import java.io.Serializable;

/**
 * 分页列表的一行：getId() 作为下一页的 lastId
 */
public class BasePageRespBean implements Serializable {
    /**
     * Boxed Long, so a row without an id yields null, and unboxing it to long throws
     * NullPointerException.
     */
    private Long id;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
}
