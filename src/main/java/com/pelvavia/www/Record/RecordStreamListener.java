/*
 * Receives live recording data as a byte array with begin and end values.
 */
package com.pelvavia.www.Record;

/** 录音过程中的实时数据
 */
public interface RecordStreamListener {
    void recordOfByte(byte[] data, int begin, int end);
}
