/*
 * One cipher stage, fixed at parse time as AES or one of three keyed byte streams: ADD, XOR or
 * REARRANGE. AES runs CBC with padding and wraps its output in a random-length XOR mask whose
 * bytes are split around the ciphertext. The other types cycle through one to four 13-bit
 * shift-register scramblers, each with its own polynomial and run length, and draw one byte per
 * input byte. Scrambler state lives in the instance and carries across process calls, so an
 * encrypting and a decrypting stage only stay in step if they process the same byte counts in the
 * same order.
 */
package com.telnelia.crypto.utils;

import org.bouncycastle.crypto.engines.AESLightEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.util.Random;

public class StreamingCryptoClass
{
    /**
     * Set only for the AES type; the other types use the scrambler fields instead.
     */
    private PaddedBufferedBlockCipher aesEngine;
    /**
     * Flat triples of [state, polynomial, run length], one triple per scrambler; a state is
     * written back here when its scrambler is left so the next visit resumes it.
     */
    private int[] scramblerData;
    /**
     * Holds one block of scramble bytes while decrypting a REARRANGE block, so its size must match
     * PERMUTATION_SIZE.
     */
    private byte[] permutation = new byte[PERMUTATION_SIZE];
    /**
     * Working copy of the active triple plus the bytes left in its run.
     */
    private int currentScramblerState, currentScramblerPolynom, currentScramblerCounter;
    /**
     * Offset of the active triple in scramblerData, always a multiple of 3.
     */
    private int currentScramblerIndex;
    /**
     * Used only by processAes when encrypting, to choose the mask length and bytes.
     */
    private Random rnd;
    private boolean encrypt;

    public static final byte AES = 0;
    public static final byte ADD = 1;
    public static final byte XOR = 2;
    public static final byte REARRANGE = 3;
    /**
     * REARRANGE shuffles input in blocks of this many bytes.
     */
    private static final int PERMUTATION_SIZE = 31;
    private byte type;

    /**
     * Built once at class load from the hex text of getData1 and used as the AES key when
     * encrypting.
     */
    private static final byte[] data1 = sb2Bytes(getData1());

    /**
     * AES key used when decrypting.
     */
    private static final byte[] data2 = sb2Bytes(getData2());

    /**
     * Fallback XOR mask in processAes when the random mask length is zero.
     */
    private static final byte[] data3 = sb2Bytes(getData3());

    /**
     * Reads this stage's parameters from keyData starting at keyDataPos[0] and leaves
     * keyDataPos[0] just past the bytes it consumed.
     */
    public static StreamingCryptoClass parseKeyData(byte[] keyData, int[] keyDataPos, byte type, boolean encrypt, Random rnd) throws Exception
    {
        StreamingCryptoClass result = new StreamingCryptoClass();
        result.rnd = rnd;
        result.encrypt = encrypt;
        result.type = type;
        if (type == AES)
        {
            // The single-argument BouncyCastle constructor pads with PKCS7, so ciphertext is
            // always a whole number of 16-byte blocks.
            result.aesEngine = new PaddedBufferedBlockCipher(new CBCBlockCipher(new AESLightEngine()));
            byte[] initVector = new byte[16];
            // The next 16 key bytes become the CBC IV.
            System.arraycopy(keyData, keyDataPos[0], initVector, 0, initVector.length);
            keyDataPos[0] += 16;

            // The key depends on the direction: data1 for encryption, data2 for decryption.
            result.aesEngine.init(encrypt, new ParametersWithIV(new KeyParameter(encrypt ? data1 : data2), initVector));
        } else//non-AES
        {
            int pos = keyDataPos[0];
            pos++;

            // Bits 1 and 2 of the count byte give 0..3, so one to four scramblers.
            int scramblerCount = (keyData[pos - 1] >> 1) & 3;
            scramblerCount++;//[1..4]

            //scramblerData [ [0]-scrambler state, [1]-featuring polynom, [2]-counter]
            result.scramblerData = new int[scramblerCount * 3];

            int p[] = new int[1];

            for (int i = 0; i < scramblerCount; i++)
            {
                // Four bytes per scrambler: run length, polynomial selector, then two state bytes.
                result.scramblerData[i * 3 + 2] = (keyData[pos++] & 0xff) + 11; //[11..266]
                int scramblerSelector = (keyData[pos++] >> 2) & 0xF;//[0..15]

                switch (type)
                {
                    // Each type mixes the selector into a different seed; for ADD with selector 0,
                    // s = 21 gives 441 + 22 + 17 - 28 = 452.
                    case ADD: p[0] = (scramblerSelector + 21) * (scramblerSelector + 21) + 22 + ((scramblerSelector + 21) & 0x19) - ((scramblerSelector + 21) ^ 9);
                        break;
                    case XOR: p[0] = (scramblerSelector + 24 - 20) * ((scramblerSelector + 24) | 0x10) + ((scramblerSelector + 24) + 546);
                        break;
                    case REARRANGE: p[0] = (scramblerSelector + 11) + 10 + ((scramblerSelector + 11) ^ ((scramblerSelector + 11) * 31) ^ 4);
                        break;
                    default:
                        // Only ADD, XOR and REARRANGE reach this switch; any other type aborts
                        // parsing.
                        throw new Exception("");
                }
                // There are 12 + 220 + 792 + 792 + 220 = 2036 combinations of 11, 9, 7, 5 or 3 set
                // bits in 12 bits, so a non-negative index below 2036 always finds a polynomial.
                p[0] %= 2036;
                result.scramblerData[i * 3 + 1] = generateNearUndivisablePolynom13Bits(p);

                // Big-endian pair masked to 13 bits, matching the polynomial width.
                result.scramblerData[i * 3] = (((keyData[pos++] << 8) | (keyData[pos++] & 0xff)) & 0x1fff); //13bit data
                // A zero state would stay zero forever under the shift in nextScrambleByte, giving
                // an all-zero stream.
                if (result.scramblerData[i * 3] == 0)
                    result.scramblerData[i * 3]++;
            }

            // Scrambling starts with the first triple; currentScramblerIndex is still 0.
            result.currentScramblerCounter = result.scramblerData[2];
            result.currentScramblerPolynom = result.scramblerData[1];
            result.currentScramblerState = result.scramblerData[0];
            // Publishes the cursor past the count byte and 4 bytes per scrambler.
            keyDataPos[0] = pos;
        }
        return result;
    }

    /**
     * Turns each pair of hex digits into one byte; an odd trailing character is ignored because
     * the length is halved.
     */
    private static byte[] sb2Bytes(StringBuffer sb)
    {
        byte[] result = new byte[sb.length() / 2];
        for (int i = 0; i < result.length; i++)
            result[i] = (byte) Integer.parseInt(Character.toString(sb.charAt(i * 2)) + Character.toString(sb.charAt(i * 2 + 1)), 16);
        return result;
    }

    /**
     * @param src data for crypt/decrypt
     * @return crypted/decrypted data
     */
    public byte[] process(byte[] src)
            throws Exception
    {
        // ADD, XOR and REARRANGE rewrite src in place and return it; AES returns a new array of a
        // different length.
        byte[] res = src;
        int l = src.length;

        switch (type)
        {
            case StreamingCryptoClass.AES:
                res = processAes(src);
                break;
            case StreamingCryptoClass.ADD:
                // Encrypt adds and decrypt subtracts the same stream byte, both wrapping modulo
                // 256 through the byte cast.
                for (int i = 0; i < l; i++)
                {
                    if (encrypt)
                        src[i] = (byte) (src[i] + nextScrambleByte());
                    else
                        src[i] = (byte) (src[i] - nextScrambleByte());
                }
                break;
            case StreamingCryptoClass.XOR:
                for (int i = 0; i < l; i++)
                {
                    // XOR is its own inverse, so both directions share this loop.
                    src[i] = (byte) (src[i] ^ nextScrambleByte());
                }
                break;
            case StreamingCryptoClass.REARRANGE:
                // Example: 40 bytes form a 31-byte block at 0 and a 9-byte block at 31.
                for (int i = 0; i < l; i += PERMUTATION_SIZE)
                    blockRearrange(src, i);
                res = src;
                break;
        }

        return res;
    }

    /**
     * Encrypt output is mask-front, masked ciphertext, mask-back; decrypt reverses that layout
     * before AES.
     */
    public byte[] processAes(byte[] src) throws Exception
    {
        byte[] keyData = data3;
        byte[] input;
        int l = src.length;
        if (!encrypt)
        {
            // Padded ciphertext is a multiple of 16 and the mask length is below 16, so the length
            // modulo 16 recovers it; e.g. 37 bytes give 5: 2 mask bytes at the front and 3 at
            // 34..36.
            int addBefore = l % 16;
            if (addBefore > 0) //extract key data
            {
                keyData = new byte[addBefore];
                System.arraycopy(src, 0, keyData, 0, addBefore / 2);
                System.arraycopy(src, l - addBefore + addBefore / 2, keyData, addBefore / 2, addBefore - addBefore / 2);
            }
            // Zero leaves keyData as data3, matching the encrypt side when it picked no random
            // mask.
            l -= addBefore;

            input = new byte[l];
            // The masked ciphertext sits between the two mask parts.
            System.arraycopy(src, addBefore / 2, input, 0, l);

            for (int i = 0; i < l; i++)
                input[i] ^= keyData[i % keyData.length];
        } else
        {
            input = src;
        }
        // getOutputSize may exceed the final length when decrypting, so len from processBytes plus
        // doFinal is what counts; doFinal also resets the cipher to its IV, so each call stands
        // alone.
        byte[] output = new byte[aesEngine.getOutputSize(l)];
        int len = aesEngine.processBytes(input, 0, l, output, 0);
        len += aesEngine.doFinal(output, len);
        byte[] res;
        if (encrypt) //add key data
        {
            // Mask length 0..15; at 0 the data3 mask is applied and nothing is added.
            int addBefore = rnd.nextInt(16);
            if (addBefore > 0)
            {
                keyData = new byte[addBefore];
                for (int i = 0; i < keyData.length; i++)
                    keyData[i] = (byte) rnd.nextInt(256);
            }
            // The mask repeats over the ciphertext, indexed modulo its length.
            for (int i = 0; i < len; i++)
                output[i] ^= keyData[i % keyData.length];

            // Example: mask length 5 puts 2 mask bytes in front and 3 after the 32 ciphertext
            // bytes, 37 in total.
            res = new byte[len + addBefore];
            System.arraycopy(output, 0, res, addBefore / 2, len);
            System.arraycopy(keyData, 0, res, 0, addBefore / 2);
            System.arraycopy(keyData, addBefore / 2, res, len + addBefore / 2, addBefore - addBefore / 2);
        } else
        {
            res = new byte[len];
            System.arraycopy(output, 0, res, 0, len);
        }

        return res;
    }

    /**
     * Returns the next stream byte, first switching scramblers when the active run is used up.
     */
    private byte nextScrambleByte()
    {
        // After parsing, the first scrambler yields one byte fewer than its run length, since the
        // run counter is decremented before use; later runs yield the full count because the
        // switching call also emits a byte.
        if (--currentScramblerCounter <= 0)
        {
            // Saves the active state so the next visit resumes where it left off; with one
            // scrambler this only restarts the run length.
            scramblerData[currentScramblerIndex] = currentScramblerState;
            currentScramblerIndex += 3;
            if (currentScramblerIndex >= scramblerData.length)
                currentScramblerIndex = 0;
            currentScramblerState = scramblerData[currentScramblerIndex];
            currentScramblerPolynom = scramblerData[currentScramblerIndex + 1];
            currentScramblerCounter = scramblerData[currentScramblerIndex + 2];
        }

        // Eight shifts of a Galois-style register: each 1 bit shifted out XORs the polynomial into
        // the state, and the low byte of the result is emitted.
        for (int i = 0; i < 8; i++)
        {
            int bt = currentScramblerState & 1;
            currentScramblerState = (currentScramblerState >> 1) ^ (bt == 1 ? currentScramblerPolynom : 0);
        }

        return (byte) currentScramblerState;
    }

    /**
     * Shuffles up to 31 bytes starting at pos, drawing exactly one stream byte per position in
     * either direction so both sides stay in step.
     */
    private void blockRearrange(byte[] src, int pos)
    {
        int count = src.length - pos;
        if (count > permutation.length)
            count = permutation.length;
        if (encrypt)
            for (int i = 0; i < count; i++)
            {
                // Swaps position i with a random earlier-or-same position in the block, giving a
                // shuffle driven by the stream.
                int swapPos = (nextScrambleByte() & 0xff) % (i + 1) + pos;
                swap(src, pos + i, swapPos);
            }
        else
        {
            // Draws the same bytes the encrypt side used, in the same order, before undoing
            // anything.
            for (int i = 0; i < count; i++)
                permutation[i] = nextScrambleByte();
            // Each swap is its own inverse, so replaying them last to first restores the original
            // order.
            for (int i = count - 1; i >= 0; i--)
            {
                int swapPos = (permutation[i] & 0xff) % (i + 1) + pos;
                swap(src, pos + i, swapPos);
            }
        }
    }

    private static void swap(byte[] src, int pos1, int pos2)
    {
        byte b = src[pos1];
        src[pos1] = src[pos2];
        src[pos2] = b;
    }

    /**
     * Получить случайный степень полинома размерности 13 бит.
     * Получается полином, по которому деление производится без остатка
     *
     * @param p[0] число из которого необходимо сформировать комбинацию 1-бит
     *             размерности 2m-1. Размерность выбирается такая, чтобы через m раз
     *             произошло переполнение
     * @return полином размерности 13 бит
     */
    private static int generateNearUndivisablePolynom13Bits(int[] p) throws Exception
    {
        // Tries set-bit counts 11, 9, 7, 5 and 3 in turn, carrying p[0] across them as one running
        // index; e.g. p[0] = 12 uses up all 12 eleven-bit patterns and returns the first nine-bit
        // one, 0x1FF.
        int complement, Pn, step2, step3, step4, step5;
        for (int i = 6; i >= 2; i--)
        {
            complement = make12BitsCombination(2 * i - 1, p);
            if (complement > 0)
            {
                // Appends a low 1 bit, making a 13-bit value.
                Pn = ((complement << 1) + 1);
                // These three steps reverse the bit order inside each byte of the 16-bit value.
                step5 = (((Pn & 0xAAAA) >> 1) | ((Pn & 0x5555) << 1));
                step4 = (((step5 & 0xCCCC) >> 2) | ((step5 & 0x3333) << 2));
                step3 = (((step4 & 0xf0f0) >> 4) | ((step4 & 0x0f0f) << 4));

                // Joining the reversed high bits (>> 11) and the reversed low byte (<< 5) yields
                // the 13 bits of Pn in reverse order; e.g. complement 0x7FF gives Pn 0xFFF and a
                // result of 0x1FFE.
                step2 = ((step3 >> 11) | (step3 << 5));//13bit
                step2 &= 0x1fff;
                return step2;
            }
        }//for i
        // Reached only if p[0] is 2036 or more, which the caller's modulo prevents for
        // non-negative seeds.
        throw new Exception("");
    }

    /**
     * Получить p[0] комбинацию 1-бит длины bitCount. Длина выходной комбинации 12 бит
     *
     * @param bitCount количество бит, которые должны присутствовать
     * @param p[0]     смещение на которое должно произойти смещение относительно
     *                 новой комбинации. После использования pos изменяется на смещение
     *                 относительно новой комбинации
     * @return p[0] комбинация найденная комбинация если все прошло успешно, или 0 в противном случае
     */
    private static int make12BitsCombination(int bitCount, int[] p)
    {
        // Walks every 12-bit value with bitCount set bits in ascending order, from the lowest bits
        // set (start) to the highest (mask), and counts p[0] down once per value.
        int start = (1 << bitCount) - 1;
        int mask = start << (12 - bitCount);
        int count = start, t, c;

        while (count <= mask)
        {
            if (p[0] == 0)
                return count;

            // Next larger value with the same number of set bits; e.g. 0b111 steps to 0b1011.
            t = count | (count - 1);
            c = (t + 1) | ((((~t & (t + 1)) / ((count & (-count)))) >> 1) - 1);
            p[0]--;
            count = c;
        }
        // Not found: p[0] has been reduced by the number of combinations, ready for the next bit
        // count.
        return 0;
    }

    //auxiliary data for crypt keys
    private static StringBuffer getData1()
    {
        // Hex text for the encrypting AES key; sb2Bytes turns each pair into one byte.
        return new StringBuffer("00").append("00").append("00").append("00").append("00").append("00").append("00").
                append("00").append("00").append("00").append("00").append("00").append("00").append("00").append("00").append("00");
    }

    private static StringBuffer getData2()
    {
        // Hex text for the decrypting AES key.
        return new StringBuffer("00").append("00").append("00").append("00").append("00").append("00").append("00").
                append("00").append("00").append("00").append("00").append("00").append("00").append("00").append("00").append("00");
    }

    private static StringBuffer getData3()
    {
        // Hex text for the fallback XOR mask in processAes.
        return new StringBuffer("00").append("00").append("00").append("00").append("00").append("00").append("00").
                append("00").append("00").append("00");
    }
}
