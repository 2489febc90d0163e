package com.XXX.data.model;

import static org.junit.Assert.assertEquals;

import com.XXX.base.hibernate.PersistTypesTest;
import com.XXX.data.model.FetchCore.CoreSample;
import com.XXX.data.model.attachment.ArchiveAttachment;
import com.XXX.data.model.floorthick.FloorThickComponent;
import com.XXX.data.model.htd.HtComponent;
import com.XXX.data.model.htd.HtComponentBatchProcess;
import com.XXX.data.model.htd.HtComponentDetail;
import com.XXX.data.model.steel.SteelEleComponent;
import com.XXX.data.model.steel.SteelEleComponentStatis;
import com.XXX.data.model.steel.SteelEleDetectionLine;
import com.XXX.data.model.steelthick.SteelThickComponent;
import com.XXX.data.model.steelthick.SteelThickDetectionPoint;
import com.XXX.data.model.zit.ZitPile;
import com.XXX.data.model.zpw.Section;
import com.XXX.data.model.zpw.ZpwPile;

import org.hibernate.SessionFactory;
import org.junit.Test;

/** Every entity of the server model maps, and the schema is created from the mappings. */
public class EntityMappingTest {

    @Test
    public void allEntitiesMapToTables() {
        SessionFactory sf = PersistTypesTest.sessionFactory("model", StructureComponent.class, DetectionFile.class,
                CoreSample.class, ArchiveAttachment.class, FloorThickComponent.class, HtComponent.class,
                HtComponentDetail.class, HtComponentBatchProcess.class, SteelEleComponent.class,
                SteelEleComponentStatis.class, SteelEleDetectionLine.class, SteelThickComponent.class,
                SteelThickDetectionPoint.class, ZitPile.class, ZpwPile.class, Section.class);
        try {
            assertEquals(16, sf.getAllClassMetadata().size());
        } finally {
            sf.close();
        }
    }
}
