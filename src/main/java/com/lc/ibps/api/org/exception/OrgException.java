/*
 * Unchecked exception for the organization module that carries only a message, so its inherited
 * state code stays null.
 */
package com.lc.ibps.api.org.exception;

import com.lc.ibps.base.core.exception.BaseException;

/**
 * 组织异常。
 */
public class OrgException extends BaseException {

	private static final long serialVersionUID = -2470542853318766216L;

	public OrgException(String message) {
		super(message);
	}
}
