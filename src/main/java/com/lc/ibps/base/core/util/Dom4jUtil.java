/*
 * Parses an XML stream into a dom4j Document and turns parse failures into an unchecked
 * BaseException.
 */
package com.lc.ibps.base.core.util;

import com.lc.ibps.base.core.exception.BaseException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

/**
 * dom4j 工具。
 */
public class Dom4jUtil {

	/**
	 * 以 UTF-8 读入 XML 文档。
	 */
	public static Document loadXml(InputStream is) throws UnsupportedEncodingException {
		try {
			// The reader decodes the bytes as UTF-8 before parsing, so the encoding named in the
			// XML prolog has no effect.
			return new SAXReader().read(new InputStreamReader(is, "UTF-8"));
		} catch (DocumentException e) {
			throw new BaseException(e);
		}
	}
}
