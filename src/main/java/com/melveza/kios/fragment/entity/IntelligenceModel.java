/*
 * One English-corner item: an id string and the text of the word or sentence.
 */
package com.melveza.kios.fragment.entity;

/**
 * 英语角里的一个单词或句子
 */
public class IntelligenceModel
{
    private String id;
    private String word;

    public String getId()
    {
        return id;
    }

    public String getWord()
    {
        return word;
    }
}
