/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.midalor.teacher;

public class DataBindingTriggerClass {
}
