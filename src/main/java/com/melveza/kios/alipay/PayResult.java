/*
 * Splits an Alipay result string into its resultStatus and result values; memo and any other keys
 * are ignored.
 */
package com.melveza.kios.alipay;

/**
 * 解析支付宝支付结果串 resultStatus={…};result={…};memo={…} 中的结果码和结果
 */
public class PayResult
{
    private String resultStatus;
    private String result;

    public PayResult(String rawResult)
    {
        if (rawResult == null)
        {
            return;
        }
        // Each part separated by ";" must look like key={value}, so "resultStatus={x};result={y}"
        // gives "x" and "y". Parts without "={" or a closing brace are skipped, and a null input
        // leaves both fields null.
        for (String part : rawResult.split(";"))
        {
            int start = part.indexOf("={");
            if (start < 0 || !part.endsWith("}"))
            {
                continue;
            }
            String key = part.substring(0, start).trim();
            String value = part.substring(start + 2, part.length() - 1);
            if (key.equals("resultStatus"))
            {
                resultStatus = value;
            }
            else if (key.equals("result"))
            {
                result = value;
            }
        }
    }

    public String getResultStatus()
    {
        return resultStatus;
    }

    public String getResult()
    {
        return result;
    }
}
