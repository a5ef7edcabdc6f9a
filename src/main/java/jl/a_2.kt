/*
 * Declares a decoding contract over kotlinx.serialization descriptors. Its methods match the shape
 * of that library's composite decoder: typed reads taking a descriptor and element index, two
 * generic reads taking a deserializer and a previous value, a descriptor-only call returning Int,
 * and a SerializersModule accessor.
 */
package jl

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

interface a_2 {
    fun a(): SerializersModule
    fun c(descriptor: SerialDescriptor)
    fun i(descriptor: SerialDescriptor, index: Int): Boolean
    fun f(descriptor: SerialDescriptor, index: Int): Byte
    fun n(descriptor: SerialDescriptor, index: Int): Short
    fun y(descriptor: SerialDescriptor, index: Int): Int
    fun s(descriptor: SerialDescriptor, index: Int): Long
    fun F(descriptor: SerialDescriptor, index: Int): Float
    fun v(descriptor: SerialDescriptor, index: Int): Double
    fun e(descriptor: SerialDescriptor, index: Int): Char
    fun k(descriptor: SerialDescriptor, index: Int): String

    /**
     * This method and the next have identical signatures, so only the implementing code can tell
     * them apart.
     */
    fun <T> h(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T
    ): T

    fun <T> t(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T
    ): T

    fun p(descriptor: SerialDescriptor): Int

    fun q()
}
