/*
 * Stores a list of SteelEleDetectionPoint in one CLOB column as a JSON array of positional rows,
 * as a Hibernate custom type. nullSafeSet turns the list into six-cell rows through toJSONAry, and
 * nullSafeGet parses the text and rebuilds points through fromJSONArray, which reads each cell
 * with getValFromJsonAry. The cell order is the only link between writing and reading, so both
 * index lists must change together, and equals compares the serialized text.
 */
package com.XXX.data.model.steel;

import java.io.Serializable;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.usertype.UserType;

public class DetectionPointsPersistType implements UserType {

	@Override
	public int[] sqlTypes() {
		// One CLOB column holds the whole list, so nullSafeGet reads only names[0] and nullSafeSet
		// writes only the one index.
		return new int[] { Types.CLOB };
	}

	@Override
	public boolean equals(Object arg0, Object arg1) throws HibernateException {
		if (arg0 == arg1) {
			return true;
		}
		if (arg0 == null || arg1 == null) {
			return false;
		}
		// Distinct lists holding the same points in the same order are equal; the same points in
		// another order are not.
		return toJSONAry((List<SteelEleDetectionPoint>) arg0).toString().equals(
				toJSONAry((List<SteelEleDetectionPoint>) arg1).toString());
	}

	@Override
	public int hashCode(Object arg0) throws HibernateException {
		return arg0.hashCode();
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public Object nullSafeGet(ResultSet rs, String[] names,
			SessionImplementor session, Object owner)
			throws HibernateException, SQLException {
		try {
			// Any read or parse failure is rethrown as a HibernateException, so a CLOB that cannot
			// be parsed fails the load instead of loading as null.
			Clob clob = rs.getClob(names[0]);
			if (clob != null) {
				JSONArray ary = JSONArray.fromObject(clob.getSubString(1,
						(int) clob.length()));

				return fromJSONArray(ary);
			}
		} catch (Exception e) {
			throw new HibernateException(e);
		}
		return null;
	}

	@Override
	public void nullSafeSet(PreparedStatement st, Object value, int index,
			SessionImplementor session) throws HibernateException, SQLException {
		List<SteelEleDetectionPoint> points = (List<SteelEleDetectionPoint>) value;
		// A null list stores SQL NULL, while an empty list stores [] and reloads as an empty
		// ArrayList, so the two stay distinct.
		if (points == null) {
			st.setNull(index, Types.CLOB);
		} else {

			JSONArray ja = toJSONAry(points);
			if (ja == null) {
				st.setClob(index, Hibernate.getLobCreator(session).createClob(
						""));
			} else {
				st.setClob(index, Hibernate.getLobCreator(session).createClob(
						ja.toString()));
			}
		}
	}

	@Override
	public Object deepCopy(Object arg0) throws HibernateException {
		if (arg0 == null) {
			return null;
		}
		// Each point is copied field by field, so later changes to the entity's points do not
		// reach the copy; null entries stay null.
		List<SteelEleDetectionPoint> copy = new ArrayList<SteelEleDetectionPoint>();
		for (SteelEleDetectionPoint p : (List<SteelEleDetectionPoint>) arg0) {
			if (p == null) {
				copy.add(null);
				continue;
			}
			SteelEleDetectionPoint c = new SteelEleDetectionPoint();
			c.setName(p.getName());
			c.setNo(p.getNo());
			c.setThick(p.getThick());
			c.setDiameter(p.getDiameter());
			c.setPosition(p.getPosition());
			c.setSignalNum(p.getSignalNum());
			copy.add(c);
		}
		return copy;
	}

	@Override
	public Serializable disassemble(Object arg0) throws HibernateException {
		return null;
	}

	@Override
	public Object assemble(Serializable arg0, Object arg1)
			throws HibernateException {
		return null;
	}

	@Override
	public Object replace(Object arg0, Object arg1, Object arg2)
			throws HibernateException {
		return arg0;
	}

	@Override
	public Class returnedClass() {
		return ArrayList.class;
	}

	private List<SteelEleDetectionPoint> fromJSONArray(JSONArray ary) {
		List<SteelEleDetectionPoint> points = new ArrayList<SteelEleDetectionPoint>();

		// Every element must itself be an array, otherwise getJSONArray throws and the load fails.
		for (int j = 0; j < ary.size(); j++) {
			SteelEleDetectionPoint point = new SteelEleDetectionPoint();
			JSONArray row = ary.getJSONArray(j);

			point.setName(getValFromJsonAry(row, 0, String.class));
			point.setNo(getValFromJsonAry(row, 1, Integer.class));
			point.setThick(getValFromJsonAry(row, 2, Integer.class));
			point.setDiameter(getValFromJsonAry(row, 3, Integer.class));
			point.setPosition(getValFromJsonAry(row, 4, Integer.class));
			point.setSignalNum(getValFromJsonAry(row, 5, Integer.class));

			points.add(point);
		}
		return points;
	}

	private JSONArray toJSONAry(List<SteelEleDetectionPoint> points) {
		JSONArray result = new JSONArray();
		for (SteelEleDetectionPoint point : points) {

			JSONArray row = new JSONArray();
			// Rows are name, no, thick, diameter, position, signalNum, with null numbers written
			// as empty strings. A point P1 with no 3, thick null, diameter 12, position 40 and
			// signalNum 5 becomes ["P1",3,"",12,40,5]; on reload the empty cell cannot be read as
			// an int, so thick comes back null.
			row.add(point.getName());
			row.add(point.getNo() == null ? "" : point.getNo());
			row.add(point.getThick() == null ? "" : point.getThick());
			row.add(point.getDiameter() == null ? "" : point.getDiameter());
			row.add(point.getPosition() == null ? "" : point.getPosition());
			row.add(point.getSignalNum() == null ? "" : point.getSignalNum());

			result.add(row);
		}
		return result;
	}

	/**
	 * 取json数组中的值，取不到时返回null
	 */
	@SuppressWarnings("unchecked")
	private <T> T getValFromJsonAry(JSONArray ary, int position, Class<T> clz) {
		try {
			// Only Short and Integer are converted, and other classes give null. Short goes
			// through decimal text, so a value past the short range throws and, like any failure
			// here, yields null.
			if (!clz.equals(String.class)) {
				if (clz.equals(Short.class)) {
					return (T) Short.valueOf(ary.getInt(position) + "");
				} else if (clz.equals(Integer.class)) {
					return (T) (Integer) ary.getInt(position);
				}
				return null;
			} else {
				String result = ary.getString(position);
				// A JSON null name reads back as the text null; that text in any letter case, and
				// an empty cell, all load as null.
				if ("null".equalsIgnoreCase(result)) {
					return null;
				} else {
					if ("".equals(result)) {
						return null;
					}
				}
				return (T) result;
			}
		} catch (Exception e) {
			return null;
		}
	}
}
