/*
 * Converts an object to another form, with isSupported reporting whether a given type is handled.
 */
package unnamed;

/**
 * 类型转换接口
 * */
public interface TypeConverter {
    Object convert(Object object);

    boolean isSupported(Class<?> type);
}
