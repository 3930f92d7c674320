/*
 * Converts between XML strings and JAXB-annotated objects, building a new JAXBContext for the
 * class on every call.
 */
package com.lc.ibps.base.core.util;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.stream.StreamSource;

/**
 * JAXB 编组工具。
 */
public class JAXBUtil {

	/**
	 * 把 XML 读成给定类型；根元素名不必与类型的根元素名相同。
	 */
	public static <T> T unmarshall(String xml, Class<T> clazz) throws JAXBException {
		// Passing the target class to unmarshal yields a JAXBElement, whose value is the returned
		// object.
		return JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml)), clazz).getValue();
	}

	public static String marshall(Object object, Class<?> clazz) throws JAXBException {
		Marshaller marshaller = JAXBContext.newInstance(clazz).createMarshaller();
		// Output is indented, with one element per line.
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		StringWriter writer = new StringWriter();
		marshaller.marshal(object, writer);
		return writer.toString();
	}
}
