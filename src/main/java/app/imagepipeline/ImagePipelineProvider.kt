/*
 * Builds a shared object graph on the first construction and caches it in static fields of u6.j_2.
 * It then packs that graph, together with other lazily created shared objects, into a q5.f holder.
 * u6.j_2.t must be set before construction. Each dependency is created only while its cached field
 * is null, so later instances skip straight to reading u6.j_2.u. get then returns a new q5.d_2 on
 * each call, built from the same context, holder and u6.f instance.
 */
package app.imagepipeline

import android.content.Context

class ImagePipelineProvider constructor(val context: Context) : z4.h_2<Any> {
    val imagePipeline: u6.f
    val resourceHolder: q5.f

    init {
        // The instance is passed to u4.f.t together with a not-initialized message before any of
        // its fields is read.
        val factory = u6.j_2.t
        u4.f.t(factory, "ImagePipelineFactory was not initialized!")
        // The pipeline and everything it depends on is built once and cached on the factory
        if (u6.j_2.u == null) {
            val factory1 = factory.b
            val producerSequenceFactory = factory.n
            val handoffQueue = factory.a
            if (producerSequenceFactory == null) {
                val contentResolver = factory1.getContext().applicationContext.contentResolver
                if (factory.m == null) {
                    val pipelineContext = factory1.getContext()
                    val poolFactory = factory1.t()
                    // Created from three values of poolFactory.a on first need, then reused on
                    // later passes.
                    if (poolFactory.h == null) {
                        val poolConfig = poolFactory.a
                        poolFactory.h = b7.r_2(poolConfig.d, poolConfig.g, poolConfig.h)
                    }
                    val byteArrayPool = poolFactory.h
                    if (factory.k == null) {
                        factory1.r()
                        val backend = factory.a()
                        var animatedImageDecoder: j6.c_2? = null
                        var animatedBitmapDecoder: j6.a_2? = null
                        // When factory.a() returns null, x6.b_2 receives null for both values that
                        // would come from the backend, plus the result of factory.g().
                        if (backend != null) {
                            animatedImageDecoder = backend.c()
                            animatedBitmapDecoder = backend.b()
                        }
                        factory1.o()
                        val extendedImageFormatDecoder = factory.g()
                        factory.k = x6.b_2(
                            animatedImageDecoder, animatedBitmapDecoder,
                            extendedImageFormatDecoder
                        )
                    }
                    val imageDecoder = factory.k
                    val progressiveJpegConfig = factory1.h()
                    factory1.k()
                    val preferDecodedImageInFileNative = factory1.y()
                    val executorSupplier = factory1.F()
                    val poolFactory1 = factory1.t()
                    factory1.u()
                    val pooledByteBufferFactory = poolFactory1.b(0)
                    factory1.t().c()
                    val bitmapMemoryCache = factory.c()
                    val encodedMemoryCache = factory.d()
                    val defaultBufferedDiskCache = factory.e()
                    val smallImageBufferedDiskCache = factory.h()
                    val cacheKeyFactory = factory1.x()
                    val platformBitmapFactory = factory.f()
                    val sizeSetting = factory1.E().b
                    val countSetting = factory1.E().g
                    val closeableReferenceFactory = factory.c
                    factory.m = u6.l_2(
                        pipelineContext, byteArrayPool, imageDecoder, progressiveJpegConfig, false,
                        preferDecodedImageInFileNative, executorSupplier,
                        pooledByteBufferFactory, bitmapMemoryCache,
                        encodedMemoryCache, defaultBufferedDiskCache, smallImageBufferedDiskCache,
                        cacheKeyFactory, platformBitmapFactory, sizeSetting,
                        closeableReferenceFactory, countSetting
                    )
                }
                val install = factory.m
                val createImagePipelineBackend = factory1.b()
                val preferDecodedImageInFileNative = factory1.y()
                factory1.k()
                val producerSequenceFlag = factory1.p()
                // l takes the two settings read from factory1.E(), with null as its second and
                // third arguments.
                if (factory.l == null) {
                    factory1.n()
                    factory1.m()
                    val sizeSetting = factory1.E().b
                    factory1.n()
                    factory1.m()
                    val transcoderFlag = factory1.E().f
                    factory.l = f7.e_2(sizeSetting, null, null, transcoderFlag)
                }
                val transcoderFactory = factory.l
                factory1.z()
                // n joins the content resolver, m, l and handoffQueue, which was read from
                // factory.a before any of these steps ran.
                factory.n = u6.m_2(
                    contentResolver, install, createImagePipelineBackend, preferDecodedImageInFileNative,
                    handoffQueue, false, producerSequenceFlag, transcoderFactory, null
                )
            }
            val config = factory.n
            val configuredSet = factory1.e()
            val additionalSet = factory1.a()
            val configSupplier = factory1.B()
            val bitmapMemoryCache = factory.c()
            val encodedMemoryCache = factory.d()
            factory.e()
            factory.h()
            val cacheKeyFactory = factory1.x()
            val sharedSetting = factory1.E().d
            factory1.D()
            // Storing the result on u6.j_2.u makes every later construction skip the whole block
            // above.
            u6.j_2.u = u6.f(
                config, configuredSet, additionalSet, configSupplier, bitmapMemoryCache,
                encodedMemoryCache, cacheKeyFactory, sharedSetting, factory.b
            )
        }

        imagePipeline = u6.j_2.u
        resourceHolder = q5.f()
        val resources = context.resources
        // The u5.a_2.a instance is created under a lock on its class, so concurrent constructors
        // share one object. x4.g_2.b below uses the same null check without a lock.
        val sharedInstance = synchronized(u5.a_2::class.java) {
            if (u5.a_2.a == null) {
                u5.a_2.a = u5.b_2()
            }
            u5.a_2.a
        }
        val backend = factory.a()
        val backendComponent = backend?.a()
        if (x4.g_2.b == null) {
            x4.g_2.b = x4.g_2()
        }
        val sharedService = x4.g_2.b
        val memoryCache = imagePipeline.d
        // Fields a to g are set once here, with f and g left null. This class does not change the
        // holder after init.
        resourceHolder.a = resources
        resourceHolder.b = sharedInstance
        resourceHolder.c = backendComponent
        resourceHolder.d = sharedService
        resourceHolder.e = memoryCache
        resourceHolder.f = null
        resourceHolder.g = null
    }

    /**
     * Each call builds a fresh q5.d_2 from the shared holder and u6.f instance and sets its m to
     * null. No result is cached.
     */
    override fun get(): Any {
        val builder = q5.d_2(context, resourceHolder, imagePipeline, null, null)
        builder.m = null
        return builder
    }
}
