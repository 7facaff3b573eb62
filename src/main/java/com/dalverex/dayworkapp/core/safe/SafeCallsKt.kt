package com.dalverex.dayworkapp.core.safe

/**
 * runIfNotNull3 will only runs the [safeCall] if all three parameters are not null
 *
 * @param A First nullable
 * @param B Second nullable
 * @param C Third nullable
 */
fun <A, B, C> runIfNotNull3(a: A?, b: B?, c: C?, safeCall: (A, B, C) -> Unit) {
    // When any argument is null, nothing runs and the caller gets no signal.
    if (a != null && b != null && c != null) {
        safeCall.invoke(a, b, c)
    }
}


/**
 * runIfNotNull2 will only runs the [safeCall] if both of the two parameters are not null
 *
 * @param A First nullable
 * @param B Second nullable
 */
fun <A, B> runIfNotNull2(a: A?, b: B?, safeCall: (A, B) -> Unit) {
    if (a != null && b != null) {
        safeCall.invoke(a, b)
    }
}

//////////    Call If Not Null Functions




/**
 * callIfNotNull6 calls the [safeReturn] on only if all six parameters are not null
 *
 * @param A First nullable
 * @param B Second nullable
 * @param C Third nullable
 * @param D Fourth nullable
 * @param E Fifth nullable
 * @param F Sixth nullable
 */
fun <A, B, C, D, E, F, G> callIfNotNull6(
    a: A?,
    b: B?,
    c: C?,
    d: D?,
    e: E?,
    f: F?,
    safeReturn: (A, B, C, D, E, F) -> G?
): G? {
    // A null result means either that an argument was null or that safeReturn itself returned
    // null. Callers cannot tell these apart.
    return if (a != null && b != null && c != null && d != null && e != null && f != null)
        safeReturn(a, b, c, d, e, f)
    else null
}

/**
 * callIfNotNull5 calls the [safeReturn] on only if all five parameters are not null
 *
 * @param A First nullable
 * @param B Second nullable
 * @param C Third nullable
 * @param D Fourth nullable
 * @param E fifth nullable
 */
fun <A, B, C, D, E, F> callIfNotNull5(a: A?, b: B?, c: C?, d: D?, e: E?, safeReturn: (A, B, C, D, E) -> F): F? {
    // Unlike the other overloads, safeReturn here returns a non-null F. So null comes only from a
    // null argument.
    return if (a != null && b != null && c != null && d != null && e != null)
        safeReturn(a, b, c, d, e)
    else null
}

/**
 * callIfNotNull4 calls the [safeReturn] on only if all four parameters are not null
 *
 * @param A First nullable
 * @param B Second nullable
 * @param C Third nullable
 * @param D Fourth nullable
 */
fun <A, B, C, D, E> callIfNotNull4(a: A?, b: B?, c: C?, d: D?, safeReturn: (A, B, C, D) -> E?): E? {
    // A null result can come from a null argument or from safeReturn.
    return if (a != null && b != null && c != null && d != null)
        safeReturn(a, b, c, d)
    else null
}

/**
 * callIfNotNull3 calls the [safeReturn] on only if all three parameters are not null
 *
 * @param A First nullable
 * @param B Second nullable
 * @param C Third nullable
 */
fun <A, B, C, D> callIfNotNull3(a: A?, b: B?, c: C?, safeReturn: (A, B, C) -> D?): D? {
    // A null result can come from a null argument or from safeReturn.
    return if (a != null && b != null && c != null)
        safeReturn(a, b, c)
    else null
}

/**
 * callIfNotNull2 calls the [safeReturn] on only if both of the two parameters are not null
 *
 * @param A First nullable
 * @param B Second nullable
 */
fun <A, B, C> callIfNotNull2(a: A?, b: B?, safeReturn: (A, B) -> C?): C? {
    // A null result can come from a null argument or from safeReturn.
    return if (a != null && b != null)
        safeReturn(a, b)
    else null
}

/**
 * callIfNotNull1 calls the [safeReturn] on only if the [A] is not null
 *
 * @param A The nullable parameter
 */
fun <A, B> callIfNotNull1(a: A?, safeReturn: (A) -> B?): B? {
    // Inside safeReturn the value is already smart-cast to non-null A.
    return if (a != null)
        safeReturn(a)
    else null
}
