/*
 * Signs content with a Base64 PKCS8 RSA private key using SHA1withRSA and returns the signature as
 * Base64, or null when the key or the algorithm fails.
 */
package com.melveza.kios.alipay;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/**
 * 用商户 RSA 私钥（PKCS8，Base64）对订单信息做 SHA1withRSA 签名，返回 Base64 签名
 */
public class SignUtils
{
    public static String sign(String content, String privateKey)
    {
        try
        {
            // The MIME decoder ignores line breaks and other non-Base64 characters, so a key
            // pasted across several lines still decodes.
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey)));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        }
        catch (GeneralSecurityException | IllegalArgumentException e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
