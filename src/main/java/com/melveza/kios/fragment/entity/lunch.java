package com.melveza.kios.fragment.entity;

/**
 * 午餐的一道菜，与早餐同形
 */
public class lunch extends breakfast
{
}
