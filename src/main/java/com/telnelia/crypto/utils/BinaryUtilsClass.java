package com.telnelia.crypto.utils;

public class BinaryUtilsClass
{
    public static int bytes2Int(byte[] b, int pos)
    {
        //little endian
        return (b[pos] & 0xff) + (b[pos + 1] << 8 & 0xff00) + (b[pos + 2] << 16 & 0xff0000) + (b[pos + 3] << 24);
    }

    public static void int2Bytes(int value, byte[] b, int pos)
    {
        //little endian
        b[pos] = (byte) (value & 0xff);
        b[pos + 1] = (byte) ((value >> 8) & 0xff);
        b[pos + 2] = (byte) ((value >> 16) & 0xff);
        b[pos + 3] = (byte) ((value >> 24) & 0xff);
    }

    /**
     * Считывает 7-битное кодирование числа (от 1 до 6 байт).
     * Чтение начинается с позиции 'pos'
     *
     * @param parms массив байтов, в котором содержится число
     * @param pos   позиция первого байта
     * @param value 0 -- итоговое значение,
     *              1 -- количество считанных байт
     * @return true если число успешно считано, false в случае ошибки
     */
    public static boolean seventetsRead(byte[] parms, int pos, int[] value)
    {
        int shift = 0, count = 0;

        if (pos >= parms.length)
            return false;

        value[0] = 0;
        value[1] = 0;

        for (; ; )
        {
            int bt;

            if (count > 5)
                return false;
            if (pos >= parms.length)
                return false;
            if (count == 5 && (parms[pos] & 0x7f) > 0x0f)
                return false;

            bt = parms[pos] & 0xff;
            count++;
            value[1] = count;
            pos++;

            value[0] = (value[0] + ((bt & 0x7f) << shift));
            shift += 7;

            if ((bt & 0x80) == 0)
                return true;
        }
    }


    /**
     * Вписать число num в 7-битном формате в массив buf начиная с позиции pos.
     * Возвращает количество байт в целом числе. Значение должно быть в пределах [0..0x1FFFFFFF]
     */
    public static int seventetsWrite(int value, byte[] buf, int pos)
    {
        int trail, cnt = 0;
        do
        {
            trail = value & 0x7f;
            value = (value >> 7) & 0x01FFFFFF;

            if (value > 0)
                trail |= 0x80;

            buf[pos + cnt] = (byte) trail;
            cnt++;
        } while (value > 0);
        return cnt;
    }

    /**
     * Возвращает количество байт, требуемых для кодирования значения length[0..0x1FFFFFFF]
     */
    public static int seventetsBytesCount(int value)
    {
        if (value < 0)
            return 5;
        int cnt = 0;
        do
        {
            cnt++;
            value = value >> 7;
        } while (value > 0);
        return cnt;
    }
}
