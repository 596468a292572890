package com.renvolia.framework.base.ui

// AIM INTERFACE
interface AIMActivityType {
}
