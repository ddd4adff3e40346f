/*
 * Chains two to five StreamingCryptoClass stages described by a 90-byte key blob: exactly one AES
 * stage at a key-chosen slot and ADD, XOR or REARRANGE stages in the other slots.
 * generateDynamicCryptKey fills a blob with random bytes and scrambles it with processKeyless.
 * parseKeyData unscrambles the blob in place, reads the layout through a shared cursor and
 * scrambles it back. process feeds each stage's output into the next, forward for encryption and
 * backward for decryption, so the two directions undo each other.
 */
package com.telnelia.crypto.utils;

import java.util.Random;

public class DynamicCryptoClass
{
    private StreamingCryptoClass[] enginesList;
    private boolean encrypt;

    public DynamicCryptoClass()
    {
    }

    public static byte[] generateDynamicCryptKey(Random rnd)
    {
        //90 bytes (contains header data, 'engines' counter, position of selected engine, engines data)
        byte[] keyData = new byte[90];
        keyData[0] = (byte) 0;
        for (int i = 1; i < keyData.length; i++)
        {
            keyData[i] = (byte) rnd.nextInt(256);
        }
        DynamicCryptoClass.processKeyless(keyData, true);
        return keyData;
    }

    /**
     * keyData must hold at least 90 bytes and is changed in place while parsing, then scrambled
     * again before return.
     */
    public static DynamicCryptoClass parseKeyData(byte[] keyData, boolean encrypt, Random rnd) throws Exception
    {
        if (keyData == null || keyData.length < 90)
            throw new Exception("");
        DynamicCryptoClass.processKeyless(keyData, false);

        DynamicCryptoClass result = new DynamicCryptoClass();
        result.encrypt = encrypt;

        //parsing key data
        int enginesCount = ((keyData[1] >> 6) & 3) + 2;//enginesCount from [2..5]
        int selectedPos = (keyData[1] & 63) % enginesCount;
        result.enginesList = new StreamingCryptoClass[enginesCount];
        // One-element array used as a cursor that each StreamingCryptoClass.parseKeyData advances:
        // AES takes 16 bytes; other stages take a type byte, a count byte and 4 bytes per
        // scrambler, at most 18. The worst case is 2 + 16 + 4 * 18 = 90 bytes.
        int pos[] = {2};//skip first two bytes
        for (int i = 0; i < enginesCount; i++)
        {
            if (i == selectedPos)
                result.enginesList[i] = StreamingCryptoClass.parseKeyData(keyData, pos, StreamingCryptoClass.AES, encrypt, rnd);
            else
            {
                byte engineType = (byte) ((keyData[pos[0]++] & 0xff) % 3 + 1);//parsing engine type randomly from [1..3] (ADD, XOR, REARRANGE),
                // because AES must be only once, AES = 0
                result.enginesList[i] = StreamingCryptoClass.parseKeyData(keyData, pos, engineType, encrypt, rnd);
            }
        }
        DynamicCryptoClass.processKeyless(keyData, true);//retrieve keyData back
        return result;
    }

    /**
     * XORs every byte except the last once, visiting indexes in steps of six down from the end
     * (83, 77, ..., 5, then 88, 82, ... for 90 bytes). Each mask is a 3-bit left rotation of the
     * previously visited byte's scrambled value, and the last byte seeds the chain. Both modes
     * chain on the scrambled value (after XOR when reverse, before XOR otherwise), so a false call
     * undoes a true call.
     */
    private static void processKeyless(byte[] data, boolean reverse)
    {
        byte rv;
        int pos = data.length - 1;
        int turn = 1;
        int len = pos + 1;
        byte bt = data[pos];

        for (int i = 1; i < len; i++)
        {
            // Low eight bits are bt rotated left by three.
            rv = (byte) ((bt << 3) + ((bt >> 5) & 7));
            pos -= 6;
            if (pos < 0)
                pos = len - ++turn;

            data[pos] ^= rv;
            if (reverse)
                bt = data[pos];
            else
                bt = (byte) (data[pos] ^ rv);
        }
    }

    /**
     * @param src data for crypt/decrypt
     * @return crypted/decrypted data
     */
    public byte[] process(byte[] src) throws Exception
    {
        byte[] output;
        if (src == null)
            throw new Exception("");
        if (encrypt)
        {
            // Stage i's output is stage i+1's input; non-AES stages rewrite the array they are
            // given in place.
            for (int i = 0; i < enginesList.length; i++)
            {
                src = enginesList[i].process(src);
            }
            output = src;
        } else
        {
            // Runs the stages last to first so each one undoes its encrypting counterpart.
            for (int i = 0; i < enginesList.length; i++)
            {
                src = enginesList[enginesList.length - i - 1].process(src);
            }
            output = src;
        }
        return output;
    }
}
