/*
 * Declares an encoding contract over kotlinx.serialization descriptors. It has typed writes taking
 * a descriptor, an element index and a value, two generic writes taking a serialization strategy,
 * a descriptor-only call, and a descriptor query returning Boolean.
 */
package jl

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface b_2 {
    fun c(descriptor: SerialDescriptor)
    fun B(descriptor: SerialDescriptor, index: Int, value: Boolean)
    fun f(descriptor: SerialDescriptor, index: Int, value: Byte)
    fun t(descriptor: SerialDescriptor, index: Int, value: Short)
    fun y(descriptor: SerialDescriptor, index: Int, value: Int)
    fun z(descriptor: SerialDescriptor, index: Int, value: Long)
    fun l(descriptor: SerialDescriptor, index: Int, value: Float)
    fun u(descriptor: SerialDescriptor, index: Int, value: Double)
    fun C(descriptor: SerialDescriptor, index: Int, value: Char)
    fun E(descriptor: SerialDescriptor, index: Int, value: String)
    /**
     * This method and the next have identical signatures, so only the implementing code can tell
     * them apart.
     */
    fun <T> g(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<in T>,
        value: T
    )

    fun <T> n(
        descriptor: SerialDescriptor, index: Int,
        serializer: SerializationStrategy<in T>,
        value: T
    )

    fun A(descriptor: SerialDescriptor): Boolean
}
