/*
 * Opts into the experimental API that KType.javaType needs, and adds helpers that turn Kotlin type
 * data into Java reflection types.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package typeinfo

import classmapping.JavaClasses
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType

public typealias Type = java.lang.reflect.Type

val KType.platformType: Type get() = javaType

/**
 * Uses the Java form of the KType when there is one, and looks up the bare class only otherwise.
 */
val TypeInfo.reifiedType: Type get() = kotlinType?.javaType ?: JavaClasses.getJavaClass(type)

public infix fun Any.instanceOf(type: KClass<*>): Boolean = JavaClasses.getJavaClass(type).isInstance(this)

fun typeInfoImpl(reifiedType: Type, kClass: KClass<*>, kType: KType?): TypeInfo = TypeInfo(kClass, kType)
