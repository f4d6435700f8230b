package com.melveza.kios.fragment.entity;

/**
 * 晚餐的一道菜，与早餐同形
 */
public class dinner extends breakfast
{
}
