/*
 * Static null-tolerant helpers for equality, string conversion, boxing and unboxing of long and
 * int arrays, and generic comparison.
 */
package com.galvodex.crazycell.utils;

public class ObjectUtils {
  private ObjectUtils() {
    // Throws so the class cannot be instantiated, even through reflection.
    throw new AssertionError();
  }

  /**
   * 判断两个对象是否相等
   *
   * @param obj1 对象1
   * @param obj2 对象2
   */
  public static boolean isEquals(Object obj1, Object obj2) {
    // Two nulls count as equal; otherwise obj1.equals decides.
    return (obj1 == obj2) || (obj1 == null ? obj2 == null : obj1.equals(obj2));
  }

  /**
   * null对象转换为空字符串
   *
   * @param obj 对象
   */
  public static String nullStrToEmpty(Object obj) {
    if (obj == null) return "";
    // A String is returned as is; any other object goes through toString.
    return (obj instanceof String ? (String) obj : obj.toString());
  }

  /**
   * 原始类型long数组转换为包装类型数组
   *
   * @param longs
   */
  public static Long[] transformLongArray(long[] longs) {
    Long[] result = new Long[longs.length];
    for (int i = 0; i < longs.length; i++) {
      result[i] = longs[i];
    }
    return result;
  }

  /**
   * 包装类型数组转换为原始类型long数组
   *
   * @param longs
   */
  public static long[] transformLongArray(Long[] longs) {
    long[] result = new long[longs.length];
    for (int i = 0; i < longs.length; i++) {
      // Unboxing a null element throws NullPointerException.
      result[i] = longs[i];
    }
    return result;
  }

  /**
   * 原始类型int数组转换为包装类型数组
   *
   * @param ints
   */
  public static Integer[] transformIntArray(int[] ints) {
    Integer[] result = new Integer[ints.length];
    for (int i = 0; i < ints.length; i++) {
      result[i] = ints[i];
    }
    return result;
  }

  /**
   * 包装类型数组转换为原始类型数组
   *
   * @param ints
   */
  public static int[] transformIntArray(Integer[] ints) {
    int[] result = new int[ints.length];
    for (int i = 0; i < ints.length; i++) {
      // Unboxing a null element throws NullPointerException.
      result[i] = ints[i];
    }
    return result;
  }

  /**
   * <li> 说明: 比较两个对象的大小
   * <li> 注意：若两个对象相同，返回0
   *
   * @return 若o1比o2大，则返回大于0的数；若o1比o2小，则返回小于0的数；若两对象相同，则返回0
   */
  public static <V> int compare(V o1, V o2) {
    // null sorts before any non-null value, and two nulls compare as 0.
    if (o1 == null) {
      return o2 == null ? 0 : -1;
    } else if (o2 == null) {
      return 1;
    }
    // o1 must implement Comparable for o2's type, or a ClassCastException is thrown.
    return ((Comparable) o1).compareTo(o2);
  }
}
