/*
 * Resolves a message key with arguments from the MessageSource bean in the current thread's
 * locale; a key with no message throws NoSuchMessageException.
 */
package com.lc.ibps.base.core.util;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * 国际化消息，取自 i18n/messages*.properties。
 */
public class I18nUtil {

	public static String getMessage(String key, Object... args) {
		return AppUtil.getBean(MessageSource.class).getMessage(key, args, LocaleContextHolder.getLocale());
	}
}
