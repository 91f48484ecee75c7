/*
 * Produces a bitmap from the request's drawable, runs it through the Transformation objects in
 * items in list order, and returns a new FetchRequest whose drawable wraps the final bitmap.
 * invoke builds a fresh instance through create, which puts the CoroutineScope into scope, and
 * then runs invokeSuspend from step 0. When a transformation suspends, the loop position, total,
 * options, list and scope are copied into fields and step becomes 1. The next invokeSuspend call
 * then carries on with the item after the one that suspended.
 */
package app.core

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.transform.Transformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Converte o drawable do resultado em bitmap, percorre a lista de itens e devolve
 * um novo resultado com o bitmap como drawable.
 */
class DrawableToBitmapLoader(
    private val owner: PipelineOwner,
    private val request: FetchRequest,
    private val config: ScopeHolder,
    private val items: List<Any?>,
    private val holder: DefaultHolder,
    private val appContext: Stepper,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Loop state that survives a suspension; it is read back only when step is 1.
     */
    var scope: Any? = null
    var requestConfig: ScopeHolder? = null
    var index: Int = 0
    var count: Int = 0
    var pending: List<Any?>? = null
    var step: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val eventHolder = holder
        val contextSource = appContext
        val loader = DrawableToBitmapLoader(owner, request, config, items, eventHolder, contextSource, completion as kotlin.coroutines.Continuation<Any?>)
        loader.scope = value
        return loader
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw ClassCastException
        // before any work starts.
        return (create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation<*>) as DrawableToBitmapLoader).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val currentStep = step
        val input = request
        val validConfigs = BitmapConfigs.valid

        var createBitmap: Bitmap
        val total: Int
        val requestScope: CoroutineScope
        var options: ScopeHolder
        var pendingItems: List<Any?>
        var position: Int
        if (currentStep != 0) {
            if (currentStep != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

            total = count
            // The transformation at index has finished and its bitmap is the result, so the loop
            // continues with the next item: with three items and a suspension at index 1, work
            // resumes at position 2.
            position = index + 1
            options = requestConfig!!
            pendingItems = pending!!
            requestScope = scope as CoroutineScope

            createBitmap = result.getOrThrow() as Bitmap

            // Throws CancellationException if the scope was cancelled while suspended, so no
            // further transformation runs.
            requestScope.coroutineContext.ensureActive()
        } else {
            result.getOrThrow()
            requestScope = scope as CoroutineScope
            val drawable: Drawable = input.drawable
            options = config
            // A BitmapDrawable's own bitmap is reused when its config, with null read as
            // ARGB_8888, is in BitmapConfigs.valid; otherwise, and for any other drawable type,
            // the drawable is redrawn with the width, height, scale and quality from config.
            if (drawable is BitmapDrawable) {
                createBitmap = (drawable as BitmapDrawable).bitmap
                val bitmapConfig = createBitmap.config ?: Bitmap.Config.ARGB_8888
                if (!AddressUtils.contains(validConfigs, bitmapConfig)) {
                    createBitmap = Sentinels.convertToBitmap(drawable, options.width, options.height, options.scale, options.quality)
                }
            } else {
                createBitmap = Sentinels.convertToBitmap(drawable, options.width, options.height, options.scale, options.quality)
            }
            pendingItems = items
            // With an empty items list the loop is skipped and the converted bitmap is wrapped
            // unchanged.
            total = pendingItems.size
            position = 0
        }

        while (position < total) {
            val transformation = pendingItems[position] as Transformation
            val size = options.height
            // State is saved before the call because a suspended transform comes back here only
            // through a later invokeSuspend with step 1.
            this.scope = requestScope
            this.pending = pendingItems
            this.requestConfig = options
            this.index = position
            this.count = total
            this.step = 1
            // Runs transform with this loader as its continuation; the value is either the bitmap
            // or COROUTINE_SUSPENDED, which is passed up unchanged to the caller.
            val transformed = suspend { transformation.transform(createBitmap, size) }.startCoroutineUninterceptedOrReturn(this)
            if (transformed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            createBitmap = transformed as Bitmap
            requestScope.coroutineContext.ensureActive()
            position++
        }


        val context = appContext.context
        val resources: Resources = context.getResources()
        val obtainedDrawable = BitmapDrawable(resources, createBitmap)

        val source = input.isSampled

        // isSampled, dataSource and memoryCacheKey are copied from the incoming request, so only
        // the drawable differs.
        return FetchRequest(
            drawable = obtainedDrawable,
            isSampled = source,
            dataSource = input.dataSource,
            memoryCacheKey = input.memoryCacheKey
        )
    }
}
