package model

/** One item that an API serves. */
interface Item
